#!/usr/bin/env bash
# The Android build steps that plain Maven lacks, run by the pom in generate-sources:
#  1. the source tree that is compiled: src/main/java less the paths the pom excludes;
#  2. the classes of the AAR dependencies, put on the class paths;
#  3. aapt (Debian's, v1): R for the app's packages, the resource APK and R.txt;
#  4. R classes of the libraries, with the values of the app's R.txt;
#  5. Robolectric's test_config.properties.
# Usage: android.sh BASEDIR TARGETDIR R_PACKAGE EXTRA_R_PACKAGES [EXCLUDED_GLOB...]
set -euo pipefail
base=$1 target=$2 pkg=$3 extra=$4
shift 4
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi

# 1. Sources: links to each file that is not excluded.
src=$target/src-main
rm -rf "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r rel; do
  for glob in "$@"; do [[ $rel == $glob ]] && continue 2; done
  mkdir -p "$src/$(dirname "$rel")"
  ln -s "$base/src/main/java/$rel" "$src/$rel"
done

# 2. AAR classes: main ones into target/classes, test-only ones into target/test-classes.
exploded=$target/aar-exploded
resdirs=()
libs=()
for scope in main test; do
  [ "$scope" = main ] && out=$target/classes || out=$target/test-classes
  mkdir -p "$out/META-INF"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      # aapt v1 rejects a format on attributes of the android: namespace.
      find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g; s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g' {} + 2>/dev/null || true
    fi
    # An AAR's name carries its version: its classes are unpacked once, until target is cleaned.
    if [ ! -f "$out/META-INF/$name.unpacked" ]; then
      n=0
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || true
        for module in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
          n=$((n + 1)); unzip -p "$jar" "$module" > "$out/META-INF/$name-$n.kotlin_module"
        done
      done
      touch "$out/META-INF/$name.unpacked"
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
    fi
    if [ "$scope" = main ] && [ -f "$dir/R.txt" ]; then
      libs+=("$dir")
    fi
  done
done

# 3. aapt, only when an input is newer than its last output.
gen=$target/generated-sources/r
apk=$target/resources.ap_
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
if [ ! -f "$apk" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aars" ${assets[1]:-} -newer "$apk" 2>/dev/null | head -1)" ]; then
  rm -rf "$gen" && mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$gen" -F "$apk" --output-text-symbols "$target" --extra-packages "$extra" \
    -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}"

  # 4. Each library's R: its own symbols with the app's values.
  for dir in "${libs[@]}"; do
    lib=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    [ -n "$lib" ] && [ "$lib" != "$pkg" ] || continue
    [ -s "$dir/R.txt" ] || continue
    mkdir -p "$gen/${lib//.//}"
    awk 'NR == FNR { want[$2 " " $3] = 1; next } ($2 " " $3) in want' "$dir/R.txt" "$target/R.txt" | sort -s -k2,2 |
      awk -v pkg="$lib" 'BEGIN { print "package " pkg ";\npublic final class R {" }
        { if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
          if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*$/, "", v); print "    public static final int[] " $3 " = {" v "};" }
          else print "    public static final int " $3 " = " $4 ";" }
        END { if (type != "") print "  }"; print "}" }' > "$gen/${lib//.//}/R.java"
  done
fi

# 5. Robolectric reads the manifest, the resource APK and the R package from here.
mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
EOF
