#!/bin/sh
# Unpacks the AAR dependencies onto the class path and makes R with Debian's aapt.
set -e
cd "$(dirname "$0")"
RES=""; PKGS=""
mkdir -p target/classes target/generated-sources/r
for f in target/aar/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $RES $ASSETS -0 mp4 -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" -F target/resources.ap_
