#!/bin/bash
# Build step (run by pom.xml): puts each AAR's classes on the class path and makes R and the
# resource apk with aapt from src/main/res merged with the AARs' res. Args: project dir, target dir, framework-res.apk
set -eu
B=$1; T=$2; FW=$3
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S "$B/src/main/res"); pkgs=()
for a in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"; [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
done
# What Debian's aapt (v1, framework-res API 29) can't read in the AARs' res is rewritten in their copies:
# android:lStar (API 31) becomes an app attr, <id name=../> an <item type="id">, a repeated attr in a styleable goes,
# and a framework attr loses the format that it may not redefine.
python3 - "$T/aar" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/*/res/**/*.xml', recursive=True):
    s = t = open(f, encoding='utf-8').read()
    t = t.replace('android:lStar', 'lStar')
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ''
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s: open(f, 'w', encoding='utf-8').write(t)
PY
for d in "$T"/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    case "$j" in *-javadoc.jar|*-sources.jar) continue;; esac
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" || true; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "${d}res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
pkgs+=(com.briverel.hubsanlib)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.alretra.alretra3
P
# The native decoder's stand-in (stubs/native), loaded through java.library.path in tests.
J=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -O1 -I"$J/include" -I"$J/include/linux" -o "$T/native/libandroid_decode2.so" "$B/stubs/native/android_decode2.c"
