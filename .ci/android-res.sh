#!/bin/bash
# Unpacks the AARs that Maven copied (their classes into target/classes, test-only ones into
# target/test-classes) and links the app's resources with the AARs' resources through aapt,
# writing R to target/generated-sources/r and the packaged resources to target/pbook.ap_.
# Arguments: the aapt command, the framework-res.apk to link against, the build directory.
set -euo pipefail
AAPT="$1"; FRAMEWORK="$2"; T="${3:-target}"
cd "$(dirname "$0")/.."
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
args=(); pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); x=$T/aar-x/$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    done
    # the tab strip names the support library's ViewPager; the app's pager is AndroidX's (a jetified build)
    case "$name" in com.astuetz.*) python3 .ci/jetify.py $T/classes/com/astuetz/*.class;; esac
    # core 1.7+ declares android:lStar, which the API 29 framework-res.apk lacks
    find "$x/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e 's/android:lStar=/app:lStar=/' \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  case "$name" in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/aar/$name.aar" ] && continue
  x=$T/aar-x/test-$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $T/test-classes -x 'META-INF/*'
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res ${args[@]+"${args[@]}"} -A src/main/assets ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/pbook.ap_
