#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the compile class path
# (target/classes starts each build as a copy of them, so no class of a file taken out of the build
# stays behind), and runs Debian's aapt over the app's and the libraries' resources: it writes
# com.movie.yqs.R and each library's R to target/generated-sources/r and the resource table that
# Robolectric loads to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -d $T/aar-classes ] || rm -rf $T/aar  # the AARs unpack again where their classes are missing
mkdir -p $T/aar $T/aar-classes $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/aar-classes -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (viewModelScope, activityViewModels, ...) through its module file
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes -x 'META-INF/*'; done
    [ -d "$dir/res" ] && python3 - "$dir/res" <<'PY'
# Debian's aapt is older than these libraries: it reads <item type="id"> only, knows no <macro>
# (each @macro/ use gets the macro's value), no android:lStar, no format on android: attrs and
# no layout's forward @id reference, and a fraction only as an item with that format.
import os, re, sys
root = sys.argv[1]
import shutil
for d in os.listdir(root):  # its framework is Android 10's: newer qualifiers go
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
        macros[name] = value
for path in files:
    src = open(path, encoding='utf-8').read()
    out = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', src)
    out = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', out)
    out = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], out)
    out = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', out)
    out = re.sub(r'<attr name="android:lStar"\s*/>', '', out)
    out = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', out)
    if '/layout' in path:  # it wants a forward id reference as @+id
        out = out.replace('"@id/', '"@+id/')
    if out != src:
        open(path, 'w', encoding='utf-8').write(out)
PY
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
# SmartRefreshLayout 2.1.0 and RoundedImageView 2.3.0 are built against the old support library:
# Android's Jetifier mapping to AndroidX, as Android's own build applies it
python3 build/jetify.py $T/aar-classes/com/scwang $T/aar-classes/com/makeramen
rm -rf $T/classes && cp -a $T/aar-classes $T/classes
assets_args=(); [ -d src/main/assets ] && assets_args=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" ${assets_args[@]+"${assets_args[@]}"} \
  -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r --extra-packages "$extra"
# The first commit holds R$anim and R$drawable of the SmartRefreshLayout packages as top-level
# classes: drop the nested classes of the same binary names from the generated R.
for pkg in header/classics layout/kernel footer/classics; do
  r=$T/generated-sources/r/com/scwang/smart/refresh/$pkg/R.java
  [ -f "$r" ] && python3 - "$r" <<'PY'
import re, sys
path = sys.argv[1]
src = open(path).read()
for name in ('anim', 'drawable'):
    src = re.sub(r'\n    public static final class %s \{.*?\n    \}\n' % name, '\n', src, flags=re.S)
open(path, 'w').write(src)
PY
done
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.movie.yqs
PROPS
