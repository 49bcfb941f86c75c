#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts no AAR on a class path) and makes R with Debian's aapt.
# Called by maven-antrun-plugin in generate-sources: aar.sh BASEDIR TARGET
set -euo pipefail
base=$1; target=$2
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" \
  "$target/generated-test-resources/com/android/tools"
res_args=(); pkgs=()
for f in "$target"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$f" -d "$dir"
    case "$name" in androidx.test*) out="$target/test-classes";; *) out="$target/classes";; esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${app_res[@]}" "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralsaza.adoor.thefirstdoor
P
