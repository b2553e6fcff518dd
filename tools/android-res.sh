#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes where javac/kotlinc/surefire
# see them, and compiles resources with Debian's aapt (packages: aapt android-framework-res unzip).
# usage: android-res.sh <basedir> <target-dir> <manifest-package>
set -euo pipefail
B=$(cd "$1" && pwd); T="$2"; APP_PKG="$3"
FW=/usr/share/android-framework-res/framework-res.apk
X="$T/aar/x"; GEN="$T/generated-sources/aapt"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# Debian's aapt (v1) aborts unless attr is type 0x01 ("First type is not attr!"), while the committed R
# (an aapt2 layout) has anim=0x01, attr=0x03. So aapt gets public.xml with those two type ids swapped
# and remap-types.py swaps them back in resources.ap_, R.txt and the generated R.java files.
SWAP="1:3,3:1"
rm -rf "$T/res-app"; cp -r "$B/src/main/res" "$T/res-app"
python3 "$B/tools/gen-public.py" "$T/res-app" "$B/src/main/java/com/zendano/spiritual_painting_ai/R.java" "$B/src/main/java/play/lq_empty/base/R.java" > "$T/res-app/values/public.xml"
[ -f "$T/res-app/values/public.xml" ] && python3 "$B/tools/remap-types.py" "$SWAP" --text "$T/res-app/values/public.xml"
RES=(-S "$T/res-app"); PKGS=()
for scope in main test; do
  [ "$scope" = main ] && CLS="$T/classes" || CLS="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$X/$(basename "$aar" .aar)"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    # com.android.support AARs (support-compat for ARouter): classes only, never overwriting androidx classes of the
    # same name (androidx.core ships android.support.v4.os.ResultReceiver etc. too), and no resources
    OVR=-o; SUPPORT=false
    case "$(basename "$aar")" in com.android.support.*) OVR=-n; SUPPORT=true;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q $OVR "$j" -d "$CLS"
    done
    rm -rf "$CLS/module-info.class" "$CLS/META-INF/versions"
    [ "$scope" = main ] || continue
    $SUPPORT && continue
    if [ -d "$d/res" ]; then
      # aapt2-only syntax that Debian's aapt (v1) rejects: <id name=../>, a format= on android: attrs,
      # and android:lStar (API 31, absent from Debian's API-29 framework-res: made a local attr, same R field name)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt v1 resolves @id/x only if x was already declared (aapt2 collects ids first): forward references inside
      # layouts (material timepicker, pictureselector ps_fragment_preview) -> make every @id/ in non-values XML an @+id/
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      # resources qualified v31+ use API 31+ framework attrs/colors (android:lStar, @android:color/system_neutral1_600...)
      # that Debian's API-29 framework-res lacks; drop them (the unqualified defaults remain)
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9]\(-.*\)?$' -exec rm -rf {} +
      # aapt2 <macro> resources (material 1.12): inline them (tools/demacro.py)
      grep -rqs '<macro' "$d/res" && python3 "$B/tools/demacro.py" "$d/res"
      RES+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done
# the libcommon module has no committed R: aapt writes com.zendano.libcommon.R, as a library module would get
PKGS+=(com.zendano.libcommon)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

aapt package -f -m --custom-package "$APP_PKG" --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FW" \
  -F "$T/resources.ap_" -J "$GEN" --output-text-symbols "$T" \
  --extra-packages "$EXTRA"

python3 "$B/tools/remap-types.py" "$SWAP" "$T/resources.ap_" "$T/R.txt" $(find "$GEN" -name R.java)

# the app's own R classes are committed (fixed ids); keep only the generated library R classes
rm -f "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
