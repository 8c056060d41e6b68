#!/usr/bin/env bash
# The whole tree's compile errors (Java and Kotlin), counted by package. The build compiles only the
# packages in build-packages.txt; this compiles all of src/main/java with the stand-ins and R.
# Usage: bash tools/errors.sh [path-prefix ...]   prints counts; full messages in $ERRDIR (target/errors)
# Several can run at once, each with its own ERRDIR=target/errors-NAME.
set -uo pipefail
cd "$(dirname "$0")/.."
T=target; E=${ERRDIR:-target/errors}
mkdir -p $E
if [ ! -f $T/kotlinc-cp.txt ] || [ pom.xml -nt $T/kotlinc-cp.txt ]; then
  mvn -q -B -Pkotlinc initialize dependency:build-classpath -Dmdep.outputFile=$T/kotlinc-cp.txt >/dev/null || exit 2
  mvn -q -B initialize >/dev/null || exit 2
fi
[ -f $T/aar-classpath.txt ] && [ $T/aar-classpath.txt -nt pom.xml ] || mvn -q -B initialize >/dev/null
bash tools/prepare.sh --all $E >$E/prepare.log 2>&1 || { cat $E/prepare.log; exit 2; }
CP="$T/classes:$(cat $T/classpath.txt)"
SRC=$E/build-src
rm -rf $E/kout $E/jout; mkdir -p $E/kout $E/jout
find $SRC -name '*.kt' > $E/kt.txt
find $SRC $E/generated-sources/r -name '*.java' > $E/java.txt
# Kotlin first (it reads the Java sources), then javac with what Kotlin produced
java -Xmx3g -cp "$(cat $T/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 1.8 -Xnullability-annotations=@android.annotation:ignore -Xplugin=$(tr : "\n" < $T/kotlinc-cp.txt | grep parcelize-compiler) -cp "$CP" -d $E/kout $SRC $E/generated-sources/r >$E/kotlin.txt 2>&1
javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none -encoding UTF-8 -source 8 -target 8 -d $E/jout \
  -cp "$E/kout:$CP" @$E/java.txt >$E/java-errors.txt 2>&1
# count by package (directory) of the file each error is in
{ grep -E '\.kt:[0-9]+:[0-9]+: error:' $E/kotlin.txt | sed -E 's#^[^ ]*/build-src/##'
  grep -E '^[^ ].*\.java:[0-9]+: error:' $E/java-errors.txt | sed -E 's#^[^ ]*/build-src/##'
} > $E/all.txt
awk -F: '{n=split($1,a,"/"); p=a[1]; for(i=2;i<n;i++) p=p"/"a[i]; print p}' $E/all.txt | sort | uniq -c | sort -k2 > $E/by-package.txt
if [ $# -gt 0 ]; then
  for pre in "$@"; do awk -v p="$pre" 'index($2,p)==1' $E/by-package.txt; done
  for pre in "$@"; do awk -v p="$pre" 'index($2,p)==1{s+=$1} END{print "total under " p ": " s+0}' $E/by-package.txt; done
else
  cat $E/by-package.txt
fi
echo "errors: kotlin $(grep -cE 'error:' $E/kotlin.txt), java $(grep -cE '\.java:[0-9]+: error:' $E/java-errors.txt) (javac sees no Kotlin class while Kotlin errors remain); details: $E/all.txt"
