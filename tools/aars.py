#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into TARGET/aars.

Each AAR's classes.jar and libs/*.jar are merged into TARGET/classes (this module's jar); its
AndroidManifest.xml, R.txt and res/ stay in TARGET/aar/<name>/ for tools/res.py. The res is sanitised for
Debian's aapt2 and its API 29 framework: folders qualified -v30 and above are dropped, android:lStar removed,
and <macro> resources (which that aapt2 does not know) are inlined where they are used.
The old com.android.support libraries (needed by a few old libraries' classes) keep their classes only:
their resources duplicate AndroidX's.
Usage: python3 tools/aars.py TARGET
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
src, out, classes = os.path.join(target, 'aars'), os.path.join(target, 'aar'), os.path.join(target, 'classes')
stamp = os.path.join(out, '.done')
listing = '\n'.join(sorted(os.listdir(src)))
if os.path.exists(stamp) and open(stamp).read() == listing and os.path.getmtime(stamp) >= max(os.path.getmtime(os.path.join(src, f)) for f in os.listdir(src)):
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
QUAL = re.compile(r'-v(\d+)$')

# Libraries built against the old support RecyclerView whose callers use AndroidX's: their classes
# get the AndroidX names (constant-pool strings only, as Jetifier does).
JETIFY = {'expandablerecyclerview-': [(b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]}

def jetify(data, pairs):
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            ln = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + ln]
            for a, b in pairs:
                text = text.replace(a, b)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])

def merge_jar(data, pairs=None):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not (n.startswith('META-INF/services/') or n.endswith('.kotlin_module')) or n.endswith('module-info.class'):
                continue
            p = os.path.join(classes, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(jetify(z.read(n), pairs) if pairs and n.endswith('.class') else z.read(n))

for aar in sorted(os.listdir(src)):
    if aar.endswith('.jar'):
        # a plain jar merged without its signature, so that the project may add classes to its packages
        merge_jar(open(os.path.join(src, aar), 'rb').read())
        continue
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    d = os.path.join(out, name)
    os.makedirs(d)
    support = name.startswith(('support-', 'appcompat-v7', 'recyclerview-v7', 'animated-vector-drawable'))
    with zipfile.ZipFile(os.path.join(src, aar)) as z:
        for n in z.namelist():
            if n.endswith('/'):
                continue
            data = z.read(n)
            if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                merge_jar(data, next((v for k, v in JETIFY.items() if name.startswith(k)), None))
            elif n in ('AndroidManifest.xml', 'R.txt') or n.startswith('res/') and not support:
                if n.startswith('res/'):
                    folder = n.split('/')[1]
                    m = QUAL.search(folder)
                    if m and int(m.group(1)) >= 30:
                        continue
                    if n.endswith('.xml'):
                        data = re.sub(rb'\s+android:lStar="[^"]*"', b'', data)
                        data = re.sub(rb'<item name="android:lStar">[^<]*</item>', b'', data)
                        data = re.sub(rb'\s*<attr name="android:lStar"/>', b'', data)
                p = os.path.join(d, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as f:
                    f.write(data)
    macros = {}
    for top, _, files in os.walk(os.path.join(d, 'res')):
        for f in files:
            p = os.path.join(top, f)
            t = open(p, 'rb').read()
            for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[m.group(1)] = m.group(2)
    if macros:
        for top, _, files in os.walk(os.path.join(d, 'res')):
            for f in files:
                p = os.path.join(top, f)
                t = open(p, 'rb').read()
                n = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b'', t)
                for _ in range(3):
                    n = re.sub(rb'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
                if n != t:
                    open(p, 'wb').write(n)
open(stamp, 'w').write(listing)
