#!/bin/bash
# Called by the build (pom.xml) with the path of each AAR that the app and its tests depend on.
set -e
cd target
mkdir -p aar gen classes
res=()
for aar in "$@"; do
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" --auto-add-overlay \
    --extra-packages androidx.appcompat:androidx.core:androidx.coordinatorlayout \
    -I /usr/share/android-framework-res/framework-res.apk -F app.apk
javac -d classes $(find gen -name R.java)
