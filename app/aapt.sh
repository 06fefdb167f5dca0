#!/usr/bin/env bash
# Links src/main/res with the libraries' res (unpacked by android-libs) against Debian's framework
# res: R classes for the app and for each library package whose classes read their R, a resource
# apk, and the test_config.properties through which Robolectric finds them.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$app")
out="$app/target"
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/assets" "$out/test-classes/com/android/tools"
libs=()
for r in "$top"/android-libs/target/aar/*/res; do libs+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${libs[@]}" \
  -A "$out/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --custom-package com.evraria.module_main \
  --extra-packages com.evraria.function_fj_ruler:androidx.appcompat:androidx.appcompat.resources:com.google.android.material:androidx.constraintlayout.widget:androidx.cardview:androidx.recyclerview:androidx.core:androidx.transition:androidx.fragment:androidx.coordinatorlayout:androidx.lifecycle.viewmodel:androidx.savedstate:com.bumptech.glide:com.blankj.utilcode \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$out/merged-res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.evraria.module_main
PROPS
mkdir -p "$out/merged-res"
