#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class path (target/classes), and runs Debian's aapt over the app's and the libraries' resources:
# R classes into target/generated-sources/r, the resource apk into target/resources.ap_.
set -euo pipefail
target=$1
root=$(pwd)
work=$target/aar-x
gen=$target/generated-sources/r
cap=$root/node_modules/@capacitor/android/capacitor/src/main
[ -d "$cap" ] || npm ci --no-audit --no-fund >&2
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes" "$target/assets"
resdirs=() packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 refuses <id name=".."/> and android: attrs redefined with a format
      find "$dir/res" -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" '*.class' 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    for aar in "$target"/aar/test/*.aar; do
  unzip -q -o -j "$aar" classes.jar -d "$work/test-$(basename "$aar" .aar)"
  unzip -q -o "$work/test-$(basename "$aar" .aar)/classes.jar" '*.class' -d "$target/test-classes"
done
packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$cap/AndroidManifest.xml" | head -1)")
cp -r "$root/src/main/assets/." "$target/assets/" 2>/dev/null || true
cp -rn "$cap/assets/." "$target/assets/" 2>/dev/null || true
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${resdirs[@]}" -S "$cap/res" \
  --extra-packages "$extra" -A "$target/assets" \
  -J "$gen" -F "$target/resources.ap_"
