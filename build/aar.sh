#!/bin/sh
# Unpacks the AAR dependencies: classes into target/classes, resources merged by aapt into R and the resource apk.
set -e
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/classes $T/generated-sources/r $T/aar
S="-S src/main/res"; P=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../../../$f")
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' || [ $? -eq 11 ])
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S="$S -S $d/res" && find "$d/res" -name "*.xml" -exec sed -i -e "s|<id name=\([^/]*\)/>|<item type=\"id\" name=\1/>|g" -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|g' {} +
  [ -d "$d/res" ] && find "$d/res" -path "*/layout*" -name "*.xml" -exec sed -i 's|"@id/|"@+id/|g' {} +
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P="$P:$p"
done
# SmartRefreshLayout's kernel names support-library classes: map them to androidx (see Jetify.java).
java build/Jetify.java $T/classes/com/scwang
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay ${P:+--extra-packages ${P#:}} -J $T/generated-sources/r -M src/main/AndroidManifest.xml $S $A -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
