#!/usr/bin/env bash
# Resources step of the Maven build (exec-maven-plugin, generate-sources). Needs Debian's aapt, android-framework-res, unzip.
# Input:  target/aars/*.aar (maven-dependency-plugin copy-dependencies).
# Output: target/classes/...            classes of every AAR's classes.jar and libs/*.jar (Maven puts no AAR on a class path)
#         target/generated-sources/r     R.java for the app, its packages that use R unqualified, and every AAR package (same ids)
#         target/resources.ap_           compiled manifest + resources.arsc + res/ (+ assets), read by Robolectric
#         target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?target dir}
AARS=$TARGET/aars; RDIR=$TARGET/generated-sources/r; CLASSES=$TARGET/classes; APK=$TARGET/resources.ap_
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# packages of this app whose code uses R without an import: each gets an R with the same ids
APP_PKGS=(ru.brirolor.pinlock ru.brirolor.design_compose ru.brirolor.updater ru.brirolor.cabinet)

mkdir -p "$CLASSES"
res_args=(); aar_assets=(); pkgs=("${APP_PKGS[@]}")
EXPLODED=$TARGET/aars-exploded
rm -rf "$EXPLODED"; mkdir -p "$EXPLODED"
for aar in "$AARS"/*.aar; do
  [ -f "$aar" ] || continue
  d=$EXPLODED/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # META-INF/*.kotlin_module comes along: kotlinc finds top-level functions by them
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
  # AARs are built for aapt2: rewrite what aapt v1 does not parse
  if [ -d "$d/res" ]; then
    python3 "$BASE/tools/aar-res-v1.py" "$d/res"
    [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  fi
  # an AAR's assets go into the app as Android's build merges them (e.g. threetenabp's TZDB.dat)
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && aar_assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
assets+=("${aar_assets[@]}")

rm -rf "$RDIR"; mkdir -p "$RDIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$RDIR" --extra-packages "$extra" -F "$APK"
# AAR classes read R.styleable.ColorStateListItem_android_lStar (API 31), which aapt v1 cannot declare
# (aar-res-v1.py drops it): point it at the index of the library's own lStar in the same styleable
find "$RDIR" -name R.java -exec perl -pi -e 's/^(\s*public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);)$/$1 public static final int $2_android_lStar = $3;/' {} +
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=ru.brirolor.extern
P
echo "aapt: $(find "$RDIR" -name R.java | wc -l) R.java files, $APK"
