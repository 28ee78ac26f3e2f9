#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin has
# copied all AARs to target/aars/<group path>/<artifact>/<version>/<artifact>-<version>.aar
# and written the resolved dependency graph to target/aars/graph.tgf).
#   1. AAR classes.jar (+ libs/*.jar) -> target/classes   (=> on compile + test class path)
#   2. aapt: app res + every AAR res (overlay order = dependents before dependencies)
#      -> target/generated-sources/aapt/**/R.java (app package + each AAR package that has an R.txt)
#      -> target/android/resources.ap_  (binary resources for Robolectric)
#   3. target/test-classes/com/android/tools/test_config.properties
#   4. stubs/jni/*.c -> target/native/lib<name>.so
set -euo pipefail
BASE=$1 T=$2 PKG=$3
AARS=$T/aars
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt (v1) fix-ups for resources written for aapt2 (AGP); applied to every AAR's res
# and to a copy of the app's res:
#  - values: <id name="x"/>                       -> <item type="id" name="x"/>
#  - values: <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (no
#            re-definition of framework attrs inside declare-styleable)
#  - other xml (layouts...): "@id/x" -> "@+id/x"  (aapt1 rejects forward references)
fixup_res() {
  local r=$1
  [ -d "$r" ] || return 0
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
  find "$r" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

# ---- AARs in overlay order: topological sort of the resolved graph (parents first)
declare -A LABEL
order=()
{
  section=nodes
  while read -r a b c; do
    if [ "$a" = "#" ]; then section=edges; continue; fi
    if [ $section = nodes ]; then LABEL[$a]=$b; else echo "$a $b"; fi
  done < "$AARS/graph.tgf"
  for id in "${!LABEL[@]}"; do echo "$id $id"; done   # isolated nodes too
} > "$AARS/edges.txt"
while read -r id; do
  IFS=: read -r g a type v scope <<<"${LABEL[$id]}"
  [ "$type" = aar ] || continue
  d=$AARS/${g//.//}/$a/$v
  f=$d/$a-$v.aar
  [ -f "$f" ] || { echo "missing AAR $f" >&2; exit 1; }
  if [ ! -d "$d/x" ] || [ "$f" -nt "$d/x" ]; then
    rm -rf "$d/x"; unzip -qo "$f" -d "$d/x"
    fixup_res "$d/x/res"
  fi
  order+=("$d/x")
done < <(tsort "$AARS/edges.txt")

# ---- 1. classes
stamp=$T/classes/.aar-graph.tgf     # copy of the graph the classes were unzipped for
mkdir -p "$T/classes"
if ! cmp -s "$AARS/graph.tgf" "$stamp"; then
  for d in "${order[@]}"; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
  done
  cp "$AARS/graph.tgf" "$stamp"
fi

# ---- 2. aapt
rm -rf "$T/android/res-app"; mkdir -p "$T/android"
cp -r "$BASE/src/main/res" "$T/android/res-app"
fixup_res "$T/android/res-app"
res_args=(-S "$T/android/res-app")
pkgs=()
for d in "${order[@]}"; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt" "$T/android"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/aapt" ${extra:+--extra-packages "$extra"} \
  -F "$T/android/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R classes for $PKG + ${#pkgs[@]} library packages"

# ---- 3. Robolectric build-system integration
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/android/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"

# ---- 4. JNI
if compgen -G "$BASE/stubs/jni/*.c" >/dev/null; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p "$T/native"
  for c in "$BASE"/stubs/jni/*.c; do
    n=$(basename "$c" .c)
    gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/lib$n.so" "$c"
  done
fi
