#!/usr/bin/env bash
# Generate-sources step of the Maven build (pom.xml runs it):
#  1. copies the first commit's files named in the compile list into target/generated-sources/listed;
#  2. unpacks each AAR (copied to target/aar by the build) and puts its's classes (classes.jar, libs/*.jar) into target/classes;
#  3. runs aapt over the app's res and every AAR's res: R.java for the app and the AAR packages,
#     and the resource apk that Robolectric reads (src/test/resources/.../test_config.properties).
set -euo pipefail
target=$1; list=$2
base=$(cd "$(dirname "$0")/.." && pwd)
src=$base/src/main/java
listed=$target/generated-sources/listed
rgen=$target/generated-sources/r
rm -rf "$listed" "$rgen"; mkdir -p "$listed" "$rgen" "$target/classes" "$target/android"

while read -r entry; do
  entry=${entry%%#*}; entry=$(echo "$entry" | xargs)
  [ -z "$entry" ] && continue
  if [ -d "$src/$entry" ]; then
    (cd "$src" && find "$entry" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \) \
      -exec cp --parents {} "$listed" \;)
  else
    (cd "$src" && cp --parents "$entry" "$listed")
  fi
done < "$list"

for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

resdirs=(); packages=()
while read -r manifest; do
  dir=$(dirname "$manifest")
  stamp=$dir/.classes-done
  if [ ! -e "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true; }
    done
    touch "$stamp"
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$manifest" | head -1)")
done < <(find "$target/aar" -name AndroidManifest.xml | sort)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rgen" -F "$target/android/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$target/android/AndroidManifest.xml"
