#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, links the resources with Debian's aapt
# (R.java for the app and for each AAR package, target/app.ap_ for Robolectric) and copies the sources
# listed in build-packages.txt (src/main/java globs, and stubs/ globs from the top) into target/build-src.
# Usage: bash tools/prepare.sh [--all OUTDIR]   (--all copies the whole tree into OUTDIR: tools/errors.sh)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
O=target
ALL=
if [ "${1:-}" = "--all" ]; then ALL=1; O=${2:-target/errors}; fi
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes

# 1. AARs: classes.jar into target/classes, res/ and the manifest's package kept per AAR
pkgs=()
resdirs=()
for aar in $(tr : '\n' < $T/aar-classpath.txt); do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qqo "$d/classes.jar" -d $T/classes -x "META-INF/*"
      unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    fi
    touch "$d/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
done

# 2. Sources: the listed packages (the knot stays out until it compiles), the stand-ins in stubs/
rm -rf $O/build-src; mkdir -p $O/build-src
if [ -n "$ALL" ]; then
  cp -r src/main/java/. $O/build-src/
else
  shopt -s globstar nullglob
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -z "$line" ] && continue
    case "$line" in stubs/*) glob=$line ;; *) glob=src/main/java/$line ;; esac
    for f in $glob; do
      [ -f "$f" ] || continue
      rel=${f#src/main/java/}; rel=${rel#stubs/java/}; rel=${rel#stubs/server/}
      mkdir -p "$O/build-src/$(dirname "$rel")"
      cp "$f" "$O/build-src/$rel"
    done
  done < build-packages.txt
fi
if [ -n "$ALL" ]; then
  for s in stubs/java stubs/server; do if [ -d "$s" ]; then cp -r "$s/." $O/build-src/; fi; done
fi
# the parts left out of the build for good, with their reasons in left-out.txt
shopt -s globstar nullglob
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  for f in $O/build-src/$line; do if [ -f "$f" ]; then rm -f "$f"; fi; done
done < left-out.txt

# 3. Resources: R for the app and the AAR packages, and the resource APK Robolectric reads
extra=$(IFS=:; echo "${pkgs[*]}")
appres=()
[ -d src/main/res ] && appres=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
R=$O/generated-sources/r
rm -rf $R; mkdir -p $R
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $R -M src/main/AndroidManifest.xml "${appres[@]}" "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -F $O/app.ap_
