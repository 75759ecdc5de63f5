#!/bin/sh
# Builds the JNI stand-ins (libsafekeys.so, libnative-lib.so, libemuwg10.so) into OUTDIR with gcc.
set -e
out=${1:?usage: build.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p "$out"
for lib in safekeys native-lib emuwg10; do
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$here/$lib.c"
done
