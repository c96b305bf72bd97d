#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs' classes onto the class paths and
# has Debian's aapt make R for the app and for each AAR with resources, plus the resource package
# that Robolectric loads. Arguments: the project's folder and framework-res.apk.
set -e
base=$1 framework=$2
res=() pkgs=()
mkdir -p aar/x
for scope in main test; do
  classes=classes; [ $scope = test ] && classes=test-classes
  mkdir -p $classes
  for aar in aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=aar/x/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $classes
    done
    if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p generated-sources/r assets test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$base/src/main/res" "${res[@]}" -A assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.elvovia.myclock\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
