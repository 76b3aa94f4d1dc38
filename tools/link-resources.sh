#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aars on the class paths and links the app's
# resources with theirs through Debian's aapt, writing R for the app and every library package,
# and the test_config.properties that lets Robolectric load the linked resources.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets"
res=() packages=()
unpack() { # aar, folder for its classes
  local dir="$t/aar/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # aapt v1 takes no <id name="x"/> in values
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do
  [[ -f $t/aars/main/$(basename "$aar") ]] || unpack "$aar" "$t/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dalvirel.sikhyax
PROPS
