#!/bin/bash
# Unpacks the AARs; aapt makes R and the resource table (target/res.apk) that Robolectric loads.
set -e
mkdir -p target/r target/aar
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] || continue
    # aapt 1 reads ids only as <item type="id"/>
    find "$dir/res" -name values.xml -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=" -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/res.apk --extra-packages \
    com.elsanor.dryandgo926118:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
