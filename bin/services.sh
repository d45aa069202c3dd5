#!/usr/bin/env bash
# Installs (where missing) and starts MariaDB and Redis on localhost, and creates the databases and
# the user that application.yml names. Running it again is harmless.
set -euo pipefail

DB_USER=tc
DB_PASSWORD=tc

if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -q
    apt-get install -y -q mariadb-server redis-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mariadbd-safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
    for _ in $(seq 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi
# training_center serves the started service, training_center_test the tests.
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS training_center DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS training_center_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASSWORD}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASSWORD}';
GRANT ALL PRIVILEGES ON training_center.* TO '${DB_USER}'@'localhost', '${DB_USER}'@'127.0.0.1';
GRANT ALL PRIVILEGES ON training_center_test.* TO '${DB_USER}'@'localhost', '${DB_USER}'@'127.0.0.1';
SQL

if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
    redis-server --bind 127.0.0.1 --dir /var/lib/redis --daemonize yes >/dev/null
    for _ in $(seq 30); do
        redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break
        sleep 1
    done
fi
