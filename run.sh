#!/bin/sh
# Starts the program as a user runs it. Builds it, serves corpus/ on 127.0.0.1 with
# python3 -m http.server (which stands in for the corpus web server), points the
# program at that server with -Dcorpus.url, and stops the server when the program ends.
#   ./run.sh                   builds the index over corpus/, then opens the query window
#   ./run.sh IndexApp corpus   builds the index alone
#   ./run.sh Stopword          runs Stopword's test harness
# CORPUS_PORT sets the server's port (8000 when unset).
set -e
cd "$(dirname "$0")"
PORT=${CORPUS_PORT:-8000}
mvn -q -B -DskipTests package dependency:build-classpath -DincludeScope=runtime \
	-Dmdep.outputFile=target/classpath.txt
python3 -m http.server "$PORT" --bind 127.0.0.1 --directory corpus >/dev/null 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 50); do
	python3 -c "import urllib.request; urllib.request.urlopen('http://127.0.0.1:$PORT/stopword')" \
		2>/dev/null && break
	sleep 0.2
done
RUN="java -Dcorpus.url=http://127.0.0.1:$PORT/ -cp target/classes:$(cat target/classpath.txt)"
MAIN=${1:-QueryApp}
[ $# -gt 0 ] && shift
[ "$MAIN" = QueryApp ] && $RUN classes.IndexApp corpus
$RUN classes.$MAIN "$@"
