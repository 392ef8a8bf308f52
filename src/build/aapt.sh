#!/bin/bash
# Compiles the app's resources and those of its AARs with Debian's aapt: R classes into
# target/generated-sources/r, and the resource apk that Robolectric reads, target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/../.."
res=(-S src/main/res)
pkgs=()
for d in target/aar/*/; do
  [ -d "$d/res" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  case "$pkg" in android.support.*) continue ;; esac
  res+=(-S "${d}res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
