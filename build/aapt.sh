#!/usr/bin/env bash
# Unzips every AAR that maven-dependency-plugin copied, then has Debian's aapt make R and the
# resource apk (with the assets) from src/main/res and the AARs' res/, and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/aars/compile" "$target/aars/test" "$target/test-classes/com/android/tools"
for aar in "$target"/dependency/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$target/aars/$scope/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
res_args=()
packages=()
seen=" "
# The support library first: aapt 1 rejects a second definition of an attr that androidx repeats.
for dir in $(ls -d "$target"/aars/compile/com.android.support.* 2>/dev/null) \
           $(ls -d "$target"/aars/compile/* | grep -v '/com\.android\.support\.'); do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    sum=$( (cut -d' ' -f2,3 "$dir/R.txt" 2>/dev/null || true) | sort | md5sum | cut -c1-32)
    case "$seen" in *" $sum "*) continue ;; esac
    seen="$seen$sum "
    res_args+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    --custom-package com.peppapig.story2019 --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.peppapig.story2019
PROPS
