#!/usr/bin/env bash
# Instala MariaDB si falta, lo arranca y crea la base de datos y el usuario que
# nombran src/test/resources/configuracion.properties y jndi/jdbc.properties,
# con la tabla comandos. Se puede correr de nuevo sin dano.
set -eu
cd "$(dirname "$0")"
if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
    service mariadb start >/dev/null
fi
mariadb -e "create database if not exists backend;
create user if not exists 'backend'@'localhost' identified by 'clave123';
grant all on backend.* to 'backend'@'localhost';"
mariadb backend < src/main/resources/comandos.sql
