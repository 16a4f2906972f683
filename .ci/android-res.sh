#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res linked by Debian's aapt into one R per
# package) and writes Robolectric's test_config.properties.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=(); PKGS=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res "${RES[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=org.rferl.ru
P
