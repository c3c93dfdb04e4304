#!/usr/bin/env bash
# Build helper, not a stand-in: Maven puts no AAR on a class path, so this unpacks each AAR's
# classes.jar from folder $1 into the class output folder $2.
set -euo pipefail
shopt -s nullglob
mkdir -p "$2"
for aar in "$1"/*.aar; do
    tmp=$(mktemp -d)
    (cd "$tmp" && jar xf "$aar" classes.jar && cd "$2" && jar xf "$tmp/classes.jar")
    rm -rf "$tmp"
done
