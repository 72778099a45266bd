#!/bin/bash
# Compiles app + AAR resources with Debian's aapt; writes R.java for the app and every
# library package, the binary resource apk, and Robolectric's test_config.properties.
# Usage: tools/aapt.sh <basedir>   (run by exec-maven-plugin in generate-sources)
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
target=$base/target
aar=$target/aar
rdir=$target/generated-sources/r
cfgdir=$target/generated-test-resources/robolectric/com/android/tools
apk=$target/resources/resources.ap_
manifest=$base/src/main/AndroidManifest.xml
assets=$base/src/main/assets
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

rm -rf "$rdir"; mkdir -p "$rdir" "$cfgdir" "$(dirname "$apk")" "$assets"
args=(-S "$base/src/main/res")          # app resources first = highest priority
pkgs=()
for d in "$aar"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then              # library classes reference <pkg>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -A "$assets" -I "$framework" \
  "${args[@]}" -J "$rdir" --extra-packages "$extra" -F "$apk"
cat > "$cfgdir/test_config.properties" <<CFG
android_resource_apk=$apk
android_merged_manifest=$manifest
android_merged_assets=$assets
android_custom_package=com.viewcaller.truecallerspamblocker.numblocker
CFG
