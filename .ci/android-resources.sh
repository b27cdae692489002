#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpack the AARs onto the class path, then let Debian's aapt make R and the resource package
# (target/app.ap_) that Robolectric loads through test_config.properties.
set -euo pipefail
pkg=$1
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r

main=$(tr ':' '\n' < $t/aar-main.txt)
res=() pkgs=() n=0
for aar in $(tr ':' '\n' < $t/aar-all.txt); do
  [ -f "$aar" ] || continue
  n=$((n + 1)); d=$t/aar/$n-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if grep -qxF -- "$aar" <<<"$main"; then out=$t/classes; else out=$t/test-classes; fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $fw -J $t/generated-sources/r ${extra:+--extra-packages $extra} -F $t/app.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=$pkg
EOF
