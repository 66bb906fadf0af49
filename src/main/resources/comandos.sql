-- Tabla que consulta Conexion.ConsultarComandosSQL: versiones de comandos SQL ya ejecutados
create table if not exists comandos (
    version varchar(50) not null primary key,
    comando text
);
