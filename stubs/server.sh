#!/bin/bash
# Starts and stops the stand-in server (stubs/server/StandInServer.java) on 127.0.0.1:80 and :443.
#   stubs/server.sh start [data folder, default stubs/data]
#                           exit 0: started now (pid in $PID_FILE), and it answers on both ports
#                           exit 2: already up, nothing started (so nothing for this caller to stop)
#                           exit 1: it did not come up (its log is printed)
#   stubs/server.sh stop    stops the server that "start" started, if it runs
cd "$(dirname "$0")/.." || exit 1
PID_FILE=/tmp/videolder-stand-in-server.pid
LOG_FILE=/tmp/videolder-stand-in-server.log

answers() {
    (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null && (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null
}

case "$1" in
start)
    if answers; then
        echo "stand-in server already up"
        exit 2
    fi
    java stubs/server/StandInServer.java "${2:-stubs/data}" stubs/tls.p12 >"$LOG_FILE" 2>&1 &
    echo $! >"$PID_FILE"
    for _ in $(seq 120); do
        if answers; then
            echo "stand-in server started, pid $(cat "$PID_FILE")"
            exit 0
        fi
        kill -0 "$(cat "$PID_FILE")" 2>/dev/null || break
        sleep 0.5
    done
    cat "$LOG_FILE"
    kill "$(cat "$PID_FILE")" 2>/dev/null
    rm -f "$PID_FILE"
    exit 1
    ;;
stop)
    if [ -f "$PID_FILE" ]; then
        pid=$(cat "$PID_FILE")
        kill "$pid" 2>/dev/null
        for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null && sleep 0.2; done
        rm -f "$PID_FILE"
        echo "stand-in server stopped"
    fi
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 64
    ;;
esac
