#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, rewrites the pre-AndroidX
# libraries to the androidx names, puts every AAR's classes on the class path (target/classes,
# test-only AARs in target/test-classes), and has Debian's aapt make R for the app and every library
# and package the resources into target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Support-library names used by materialedittext, material-dialogs and their layouts, and the
# androidx names that replaced them.
cat > "$T/aar/jarjar.rules" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.app.ActivityCompat* androidx.core.app.ActivityCompat@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.v4.content.res.** androidx.core.content.res.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.** androidx.core.graphics.@1
rule android.support.v4.util.** androidx.collection.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.LinearLayoutManager* androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.GridLayoutManager* androidx.recyclerview.widget.GridLayoutManager@1
rule android.support.v7.widget.** androidx.appcompat.widget.@1
RULES

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  classes="$dir/classes.jar"
  if [[ $name != androidx.* ]] && unzip -p "$classes" | grep -ac android/support/ > /dev/null; then
    java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process "$T/aar/jarjar.rules" "$classes" "$dir/classes-x.jar"
    classes="$dir/classes-x.jar"
  fi
  out="$T/classes"
  case "$name" in androidx.test*) out="$T/test-classes" ;; esac
  for jar in "$classes" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 with the Android 10 framework: no v31 values, ids as items, no formats on
    # android: attrs, forward id references as new ids, androidx class names in layouts.
    rm -rf "$dir/res/values-v31" "$dir/res/values-night-v31"
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#(<attr )format="[^"]*" (name="android:)#\1\2#g' {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i \
      -e 's#="@id/#="@+id/#g' \
      -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' \
      -e 's#android\.support\.v7\.widget\.#androidx.appcompat.widget.#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
