#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs, compiles the resources with aapt and writes R,
# and gives Robolectric its test_config.properties.
# Usage: android.sh <framework-res.apk> <build dir>
set -euo pipefail
FRAMEWORK_RES="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$2"
AARS="$T/aars"
mkdir -p "$AARS" "$T/aar-classes" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

# AAR paths in pom order; the test list also holds the runtime ones
{ tr ":" "\n" < "$T/aars-runtime.txt"; echo; } | sed "/^$/d" > "$AARS/runtime.lst"
{ tr ":" "\n" < "$T/aars-test.txt"; echo; } | sed "/^$/d" | grep -vxF -f "$AARS/runtime.lst" > "$AARS/test.lst" || true

unpack() { # aar, classes dir
  local dir="$AARS/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
    if [ -d "$dir/res" ]; then
      # aapt 1 does not read what aapt2 wrote: <id name=".."/> and format on android: attrs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
    fi
  fi
  local stamp="$2/.aars/$(basename "$dir")"
  if [ ! -f "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar" && rm -f META-INF/MANIFEST.MF); fi
    done
    mkdir -p "$2/.aars" && touch "$stamp"
  fi
  echo "$dir"
}

RES_DIRS=("$BASE/src/main/res")
PACKAGES=()
while read -r aar; do
  dir="$(unpack "$aar" "$T/aar-classes")"
  if [ -d "$dir/res" ]; then RES_DIRS+=("$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$AARS/runtime.lst"
# kotlinc reads them from aar-classes (pom.xml); javac and surefire from classes
cp -ru "$T/aar-classes/." "$T/classes/"
while read -r aar; do
  unpack "$aar" "$T/test-classes" > /dev/null
done < "$AARS/test.lst"

# every id used anywhere, declared up front (material's layouts name ids before they define them)
IDS="$T/ids-res/values"
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${RES_DIRS[@]}" | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/ids.xml"

RES_ARGS=()
for d in "${RES_DIRS[@]}"; do RES_ARGS+=(-S "$d"); done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -S "$T/ids-res" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.tool.audio
EOF
