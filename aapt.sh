#!/bin/sh
# Links a Maven Android project's resources with Debian's aapt (run by exec-maven-plugin in generate-sources).
# Usage: aapt.sh <project dir> [extra R package ...]
# Unpacks each AAR of <dir>/target/aar (copied there by maven-dependency-plugin) into target/classes,
# then writes R.java for the project, every AAR and the extra packages, and target/classes/resources.ap_.
set -e
dir=$1; shift
cd "$dir"
out=target/aar-unpacked
mkdir -p $out target/classes target/generated-sources/r
res="" pkgs="$*"
for aar in target/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    rm -rf "$out/$name" && mkdir -p "$out/$name" && unzip -q -o "$aar" -d "$out/$name"
    case "$name" in
        *androidx.test.monitor*|*espresso*) ;;
        *) [ -f "$out/$name/classes.jar" ] && unzip -q -o "$out/$name/classes.jar" -d target/classes -x 'META-INF/*' ;;
    esac
    if [ -d "$out/$name/res" ] && [ -n "$(ls "$out/$name/res")" ]; then
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$out/$name"/res/values*/*.xml 2>/dev/null || true
        res="$res -S $out/$name/res"
        pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)"
    fi
done
extra=$(echo $pkgs | tr ' ' ':')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    ${extra:+--extra-packages $extra} -F target/classes/resources.ap_
