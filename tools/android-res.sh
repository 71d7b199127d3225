#!/usr/bin/env bash
# Makes AARs usable by javac/Robolectric and compiles Android resources with aapt.
# Run by Maven (exec-maven-plugin) in generate-sources, after dependency:copy-dependencies has put
# the compile-scope AAR files in target/aar-files/main and the test-scope ones in target/aar-files/test.
# Needs: apt-get install -y aapt android-framework-res unzip
# Usage: android-res.sh <project basedir> <project build directory>
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk   # API 29
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
apk=$target/resources.ap_

# 1. Unpack each x.aar into <unpacked>/x/ and its classes (classes.jar, libs/*.jar) into <classes>.
#    The copied .aar files are then deleted: copy-dependencies copies afresh on the next build,
#    so an AAR of a version no longer used never lingers.
unpack_aars() { # <dir of .aar files> <dir for unpacked AARs> <classes dir>
  rm -rf "$2" && mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=$2/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
    done
  done
  rm -rf "$1" "$3/META-INF/MANIFEST.MF"
}
if ! ls "$target"/aar-files/main/*.aar > /dev/null 2>&1; then
  echo "android-res.sh: no AAR in $target/aar-files/main: run it through Maven (mvn generate-sources)" >&2; exit 1
fi
unpack_aars "$target/aar-files/main" "$target/aar" "$target/classes"
unpack_aars "$target/aar-files/test" "$target/aar-test" "$target/test-classes"

# 2. aapt: the app's res first (it wins), then every AAR's res as an overlay.
#    R.java for the app package and for each AAR package whose code uses R (non-empty R.txt).
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aar/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then res_args+=(-S "${d}res"); fi
  if [ -s "${d}R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)"); fi
done
if [ -d "$base/src/main/assets" ]; then res_args+=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" "${res_args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$apk"

# 3. Tell Robolectric (DefaultManifestFactory) where the manifest and the resources apk are.
props=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$manifest" "$apk" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)" > "$props"
