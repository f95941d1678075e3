#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs onto the class paths, links the
# resources with Debian's aapt 1 (R classes + target/resources.ap_ with the assets) and lays the
# source tree that is compiled: src/main/java less the files named in src/build/excluded.txt.
set -euo pipefail
base=$1; out=$2
cd "$base"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
ln -sfn classes "$out/kotlin-out"
ln -sfn test-classes "$out/kotlin-test-out"

# Sources: a tree of links to every file that is not excluded.
rm -rf "$out/src-main"; mkdir -p "$out/src-main"
mapfile -t pats < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' src/build/excluded.txt | grep -v '^$' || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) | while read -r f; do
  for p in "${pats[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$out/src-main/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$out/src-main/$f"
done

# AARs: classes into target/classes (test-only ones into target/test-classes), res dirs for aapt.
IFS=: read -r -a main_aars < "$out/aar-main.txt" || true
IFS=: read -r -a test_aars < "$out/aar-test.txt" || true
resdirs=(); pkgs=()
unpack() { # aar, class dir
  local name; name=$(basename "$1" .aar); local d="$out/aars/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    # aapt 1 cannot read aapt2-only syntax of some AAR values
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] || continue
      sed -i -E -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
        -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' "$v"
    done
  fi
  echo "$d"
}
for a in "${main_aars[@]}"; do
  [ -n "$a" ] || continue
  d=$(unpack "$a" "$out/classes")
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); pkgs+=("$p")
  fi
done
for a in "${test_aars[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$out/aar-main.txt"):" in *":$a:"*) continue;; esac
  unpack "$a" "$out/test-classes" >/dev/null
done

# R packages imported by the app besides its own (the table is one: aapt copies it to each).
extra=$(IFS=:; echo "${pkgs[*]}")
cp src/main/AndroidManifest.xml "$out/AndroidManifest.xml"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" --output-text-symbols "$out" -F "$out/resources.ap_"
# aapt 1 writes a javadoc comment per field: drop them.
find "$out/generated-sources/r" -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\//d' -e '/^ *\/\/ /d' {} +
