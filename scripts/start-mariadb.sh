#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it on localhost:3306 and creates the
# database and the user that application.properties names. Run as root.
set -euo pipefail

DB_NAME="${DB_NAME:-curricula}"
DB_USER="${DB_USER:-curricula}"
DB_PASS="${DB_PASS:-curricula}"

if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

if ! mariadb-admin ping --silent 2>/dev/null; then
    service mariadb start || (mysqld_safe --user=mysql >/dev/null 2>&1 &)
    for _ in $(seq 1 30); do
        mariadb-admin ping --silent 2>/dev/null && break
        sleep 1
    done
fi

mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS \`${DB_NAME}\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASS}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASS}';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB is up: database ${DB_NAME}, user ${DB_USER}"
