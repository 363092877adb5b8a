#!/usr/bin/env bash
# Build step that Maven runs in the initialize phase (see pom.xml), after it has copied the AARs.
#   prepare.sh BASEDIR OUTDIR PROTOC ENTRY...
# 1. Links the source files that the pom names (ENTRY: a folder, taken whole, or a glob; "!PATH"
#    leaves PATH out) into OUTDIR/src, the one source root that both compilers read.
# 2. Unpacks each AAR's classes (classes.jar, libs/*.jar) into OUTDIR/classes (androidx.test ones,
#    which only the tests use, into OUTDIR/test-classes) and its res/ for aapt.
# 3. Pins R.id to the values of ResourceIds.java (public.xml), then runs aapt: R for
#    com.oblaza.trivia and each library package, and the resource APK that Robolectric loads.
# 4. Compiles src/main/proto with protoc (lite), when that folder exists.
# 5. Writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 out=$2 protoc=$3
shift 3
java=$base/src/main/java

rm -rf "$out/src"
mkdir -p "$out/src" "$out/classes" "$out/test-classes/com/android/tools"
shopt -s nullglob
excluded=(/nonexistent)
for entry in "$@"; do
  case $entry in !*) excluded+=("$java/${entry#!}") ;; esac
done
for entry in "$@"; do
  case $entry in !*) continue ;; esac
  for p in $java/$entry; do
    if [ -d "$p" ]; then find "$p" -type f \( -name '*.java' -o -name '*.kt' \); else echo "$p"; fi
  done
done | { grep -vxF -f <(printf '%s\n' "${excluded[@]}") || true; } | while read -r f; do
  rel=${f#$java/}
  mkdir -p "$out/src/$(dirname "$rel")"
  ln -sf "$f" "$out/src/$rel"
done

packages=()
resdirs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    dest=$out/classes
    case $name in androidx.test*) dest=$out/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -q -o "$jar" -d "$dest"
    done
    touch "$dir/.done"
  fi
  case $name in androidx.test*) continue ;; esac
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

ids=$out/res-ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  sed -n -e 's/^ *public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
    -e 's/^ *\([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
    "$java/game/trivia/android/ResourceIds.java" |
    while read -r name value; do
      printf '<item type="id" name="%s"/><public type="id" name="%s" id="0x%x"/>\n' "$name" "$name" "$value"
    done
  echo '</resources>'
} > "$ids/public.xml"

rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$out/res-ids" -S "$base/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}

rm -rf "$out/generated-sources/proto" && mkdir -p "$out/generated-sources/proto"
if [ -d "$base/src/main/proto" ]; then
  chmod +x "$protoc"
  "$protoc" -I"$base/src/main/proto" --java_out=lite:"$out/generated-sources/proto" "$base"/src/main/proto/*.proto
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.oblaza.trivia
PROPS
