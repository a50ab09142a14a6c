#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources, through maven-antrun-plugin), after maven-dependency-plugin
# has copied every AAR dependency into target/aar-files/main/ (compile+runtime scope) and
# target/aar-files/test/ (all scopes). It unzips them into target/aar/{main,test}/<name>/, then
#   1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#      for test-only AARs, so the Kotlin compiler, javac and Surefire see them (the output folders
#      are always on Maven's class paths); META-INF/services files are concatenated, not clobbered;
#   2. runs aapt (Debian's, API 29 framework-res.apk) over src/main/res plus every AAR's res/,
#      writing the app's R.java, R.txt and the compiled resource table target/android/resources.ap_;
#   3. writes an R class for every AAR package that has resources (from its R.txt, ids from the app's);
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Usage: android-prep.sh <basedir> <build-dir> <app-package> <framework-res.apk>
set -euo pipefail
t0=$(date +%s%3N); lap() { echo "android-prep: $1 after $(( $(date +%s%3N) - t0 )) ms"; }
BASE=$1; T=$2; PKG=$3; FW=$4
cd "$BASE"
command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

unpack_classes() { # <aar dir> <dest>
  local aar=$1 dest=$2 j svc
  mkdir -p "$dest/META-INF/services"
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] || continue
    { unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/services/*' || [ $? -eq 11 ]; } 2>&1 |
      { grep -v 'caution: excluded filename not matched' || true; }
    for svc in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
      unzip -p "$j" "$svc" >> "$dest/$svc"; echo >> "$dest/$svc"
    done
  done
}

# AAR files -> target/aar/{main,test}/<name>/ (plexus-archiver in maven-dependency-plugin can't open .aar)
for scope in main test; do
  rm -rf "$T/aar/$scope"; mkdir -p "$T/aar/$scope"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$T/aar/$scope/$n"
    # exit code 11 = some of the names are absent from this AAR (no libs/, no res/...): fine
    unzip -qo "$f" -d "$T/aar/$scope/$n" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' >/dev/null 2>&1 || [ $? -eq 11 ]
  done
done
# Debian's aapt (v1) rejects the <id name=".."/> shorthand that newer AARs use in values XML
find "$T"/aar/main/*/res -path '*/values*/*.xml' -print0 2>/dev/null |
  xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'

# aapt v1 knows no <macro> (aapt2's compile-time substitution): put each macro's value where
# @macro/NAME is used, and drop the definitions. It also rejects a format on a framework attr
# inside <declare-styleable> (constraintlayout's android:translationX).
# Resource folders for API 30+ (values-v31, color-v31, ...) name framework resources that the API 29
# framework-res.apk lacks; each has a base folder beside it, which is used instead.
find "$T"/aar/main/*/res -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
# aapt v1 rejects a reference to an id that the layout declares further down: declare it where it is named.
find "$T"/aar/main/*/res -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
# A percentage in <dimen> (material's m3_fab_corner_size) is a fraction to aapt v1.
find "$T"/aar/main/*/res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
# aapt v1 knows no <font> alias in values (places): the same as an <item type="font">.
find "$T"/aar/main/*/res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<font name="([^"]*)">([^<]*)</font>#<item type="font" name="\1">\2</item>#g'
MACRO_FILES=$(grep -rlE '@macro/|<macro ' "$T"/aar/main/*/res 2>/dev/null || true)
if [ -n "$MACRO_FILES" ]; then
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$T"/aar/main/*/res > "$T/aar/macros.txt" || true
  perl -i -pe 'BEGIN { open(F, "<", "'"$T"'/aar/macros.txt"); while (<F>) { $m{$1} = $2 if /<macro name="([^"]*)">([^<]*)</ } close F }
    s#\@macro/(\w+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge; s#^\s*<macro name=.*</macro>\s*$##' $MACRO_FILES
fi
find "$T"/aar/main/*/res -path '*/values*/*.xml' -print0 2>/dev/null |
  xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g'

lap unzipped-aars
mkdir -p "$T/classes" "$T/test-classes"
for d in "$T"/aar/main/*/; do unpack_classes "$d" "$T/classes"; done
for d in "$T"/aar/test/*/; do
  [ -d "$T/aar/main/$(basename "$d")" ] && continue
  unpack_classes "$d" "$T/test-classes"
done

lap classes-extracted
# --- resources ---
R_OUT=$T/generated-sources/r; A_OUT=$T/android
rm -rf "$R_OUT" "$A_OUT"; mkdir -p "$R_OUT" "$A_OUT/assets"
RES_ARGS=(-S src/main/res); EXTRA=()
for d in "$T"/aar/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p") && [ -s "$d/R.txt" ] && echo "$p $d/R.txt" >> "$A_OUT/lib-rtxt.list"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A_OUT/assets/"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$A_OUT/assets/"

# Attributes newer than the API 29 framework-res.apk (e.g. android:lStar, API 31) make aapt fail.
# In <declare-styleable>, rename android:X to a local attr android_X, so the R.styleable field the
# library's compiled code reads (Styleable_android_X) still exists; drop style <item>s that set it.
aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's#.*attr/##' | sort -u > "$A_OUT/framework-attrs.txt"
VALUES=$(find "$T"/aar/main/*/res -path '*/values*/*.xml' 2>/dev/null || true)
UNKNOWN=$( [ -n "$VALUES" ] && grep -hoE 'name="android:[A-Za-z0-9_]+"' $VALUES | sed -E 's/name="android:([^"]*)"/\1/' | sort -u | comm -23 - "$A_OUT/framework-attrs.txt" || true)
if [ -n "$UNKNOWN" ]; then
  mkdir -p "$A_OUT/compat-res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for a in $UNKNOWN; do echo "  <attr name=\"android_$a\" format=\"reference|string|color|float|integer|boolean|dimension|fraction\"/>"; done
    echo '</resources>'; } > "$A_OUT/compat-res/values/compat-attrs.xml"
  for a in $UNKNOWN; do
    sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\"/>#g; /<item name=\"android:$a\">/d" $VALUES
  done
  RES_ARGS+=(-S "$A_OUT/compat-res")
  echo "android-prep: attributes unknown to the framework-res.apk, renamed: $(echo $UNKNOWN)"
fi
# Manifest for aapt and Robolectric (which, with binary resources, reads the manifest compiled into
# resources.ap_): the app's, plus the <activity> elements of test-only AARs (ui-test-manifest's
# androidx.activity.ComponentActivity, which createComposeRule() launches). Library themes are
# dropped (their resources are not linked). No real manifest merger runs (see risks).
TEST_ACTS=$(for d in "$T"/aar/test/*/; do
    [ -d "$T/aar/main/$(basename "$d")" ] && continue
    [ -f "$d/AndroidManifest.xml" ] && awk '
      /<activity/ { on = 1; open = 1 }
      on { print
           if (open && /\/>/) { on = 0 } else if (open && />/) { open = 0 }
           if (!open && /<\/activity>/) { on = 0 } }' "$d/AndroidManifest.xml"
  done | sed -E 's#android:theme="@style/[^"]*"##')
mkdir -p "$A_OUT/manifest"   # aapt wants the file named AndroidManifest.xml
awk -v acts="$TEST_ACTS" '/<\/application>/{print acts} {print}' src/main/AndroidManifest.xml > "$A_OUT/manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$A_OUT/manifest/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  -A "$A_OUT/assets" -J "$R_OUT" -F "$A_OUT/resources.ap_" \
  --output-text-symbols "$A_OUT"

lap aapt-done
# Library R classes (androidx.core.R, androidx.compose.ui.R, ...): each library's own symbols, from
# its R.txt, with the ids aapt gave them in the app's R.txt (like AGP; non-final fields). This is
# far smaller than aapt --extra-packages, which copies every symbol into every package's R.
for p in $(printf '%s\n' "${EXTRA[@]}" | sort -u); do
  mapfile -t RTXT < <(awk -v p="$p" '$1 == p { print $2 }' "$A_OUT/lib-rtxt.list" 2>/dev/null)
  [ ${#RTXT[@]} -gt 0 ] || continue
  out="$R_OUT/${p//.//}"; mkdir -p "$out"
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3
      if (!(k in val) || seen[k]++) next
      body[$2] = body[$2] "    public static " (arr[k] ? "int[] " : "int ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          n = 0; for (t in body) names[++n] = t
          for (i = 1; i <= n; i++) for (j = i + 1; j <= n; j++) if (names[j] < names[i]) { x = names[i]; names[i] = names[j]; names[j] = x }
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", names[i], body[names[i]]
          print "}" }' "$A_OUT/R.txt" "${RTXT[@]}" > "$out/R.java"
done

# --- Robolectric: binary resources from the aapt output ---
ABS_T=$(cd "$T" && pwd)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ABS_T/android/manifest/AndroidManifest.xml
android_resource_apk=$ABS_T/android/resources.ap_
android_merged_assets=$ABS_T/android/assets
android_custom_package=$PKG
PROPS
echo "android-prep: $(ls -d "$T"/aar/main/*/ | wc -l) main AARs, $(find "$R_OUT" -name R.java | wc -l) R classes"
