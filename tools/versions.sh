#!/bin/bash
# Prints the versions the registry serves for each g:a given (from its maven-metadata).
for ga in "$@"; do
  g=${ga%%:*}; a=${ga#*:}
  mvn -B -q -U dependency:get -Dartifact=$g:$a:RELEASE:pom -Dtransitive=false >/dev/null 2>&1
  f=~/.m2/repository/${g//.//}/$a/maven-metadata-central.xml
  echo "$ga: $( [ -f $f ] && grep -o '<version>[^<]*' $f | sed 's/<version>//' | tr '\n' ' ')"
done
