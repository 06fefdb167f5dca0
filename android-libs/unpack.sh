#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in target/aars: its res stays under target/aar/NAME
# for aapt, and its classes.jar and libs/*.jar go into target/classes, the jar the app builds on.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar classes
mkdir -p aar classes
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  # aapt v1 rejects the <id name="x"/> tag that some libraries use.
  v="aar/$n/res/values/values.xml"
  [ -f "$v" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$v"
done
true
