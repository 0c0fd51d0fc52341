#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aar: their classes go to <build dir>/classes,
# their resources join the app's in one aapt run that writes R.java and the resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
build=${1:-target}
out=$build/aar-x
rm -rf "$out"; mkdir -p "$out" "$build/classes" "$build/generated-sources/r"
res_args=(); pkgs=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$out/$name"
  if [ -f "$out/$name/classes.jar" ]; then
    unzip -q -o "$out/$name/classes.jar" -d "$build/classes"
  fi
  if [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ]; then
    res_args+=(-S "$out/$name/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" -F "$build/bossapp.ap_"
