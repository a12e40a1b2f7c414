#!/usr/bin/env bash
# Builds and starts the local API server (stand-in for the app's backend) on 127.0.0.1:PORT.
# Usage: stubs/server/run.sh [PORT]   (default 8100); point the app at it with -Dvibe.api.base=http://127.0.0.1:PORT
set -e
DIR="$(cd "$(dirname "$0")" && pwd)"
OUT="${TMPDIR:-/tmp}/vibe-api-server"
mkdir -p "$OUT"
javac -nowarn -d "$OUT" "$DIR"/server/*.java
exec java -Djava.awt.headless=true -cp "$OUT" server.ApiServer "${1:-8100}" "$DIR/seed.json"
