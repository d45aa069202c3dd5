-- 训练中心平台表结构，启动时执行；has_been_deleted：0 未删除，1 已删除
CREATE TABLE IF NOT EXISTS label (
    label_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_name VARCHAR(128),
    label_code VARCHAR(128),
    create_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS dataset (
    dataset_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dataset_name VARCHAR(128),
    dataset_code VARCHAR(128),
    dataset_type INT,
    dataset_status INT,
    model_class INT,
    default_storage_path VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS dataset_label_rel (
    rel_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dataset_id BIGINT,
    label_id BIGINT,
    create_time DATETIME,
    INDEX idx_dataset_label (dataset_id, label_id)
);

CREATE TABLE IF NOT EXISTS image_meta_info (
    image_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dataset_id BIGINT,
    file_key VARCHAR(64),
    file_name VARCHAR(255),
    source INT,
    outer_id VARCHAR(128),
    store_file_name VARCHAR(128),
    model_class INT,
    file_type INT,
    extend_name VARCHAR(16),
    file_path VARCHAR(1024),
    file_size BIGINT,
    upload_time BIGINT,
    num_bands INT,
    width INT,
    height INT,
    create_time DATETIME,
    mark_status INT,
    UNIQUE INDEX uk_file_key (file_key),
    INDEX idx_dataset (dataset_id)
);

CREATE TABLE IF NOT EXISTS label_box (
    box_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_id BIGINT,
    score DOUBLE,
    min_x DOUBLE,
    max_x DOUBLE,
    min_y DOUBLE,
    max_y DOUBLE,
    create_time DATETIME,
    image_id BIGINT,
    dataset_id BIGINT,
    INDEX idx_image (image_id),
    INDEX idx_dataset_label (dataset_id, label_id)
);

CREATE TABLE IF NOT EXISTS data_import_record (
    record_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    total_number INT,
    execute_number INT,
    fail_number INT,
    status INT,
    create_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS data_import_fail_record (
    fail_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(255),
    source INT,
    outer_id VARCHAR(128),
    record_id BIGINT,
    dataset_name VARCHAR(128),
    model_class INT,
    fail_info VARCHAR(512),
    creat_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0,
    INDEX idx_record (record_id)
);

CREATE TABLE IF NOT EXISTS network_structure (
    structure_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    structure_name VARCHAR(128),
    structure_code VARCHAR(128),
    model_class INT,
    create_time DATETIME,
    update_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS super_parameter (
    parameter_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    structure_id BIGINT,
    parameter_name VARCHAR(128),
    parameter_code VARCHAR(128),
    parameter_type VARCHAR(64),
    create_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0,
    INDEX idx_structure (structure_id)
);

CREATE TABLE IF NOT EXISTS model (
    model_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    model_name VARCHAR(128),
    model_code VARCHAR(128),
    model_describe VARCHAR(512),
    structure_id BIGINT,
    create_time DATETIME,
    update_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS training_mission (
    mission_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mission_name VARCHAR(128),
    model_id BIGINT,
    dataset_id BIGINT,
    equip_code VARCHAR(128),
    gpu_num INT,
    mission_status INT,
    create_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS training_mission_parameter (
    mission_parameter_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mission_id BIGINT,
    parameter_id BIGINT,
    parameter_code VARCHAR(128),
    initial_value VARCHAR(64),
    stop_value VARCHAR(64),
    step_length VARCHAR(64),
    create_time DATETIME,
    INDEX idx_mission (mission_id)
);

CREATE TABLE IF NOT EXISTS training_mission_result (
    result_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mission_id BIGINT,
    accuracy VARCHAR(64),
    performance VARCHAR(64),
    format VARCHAR(64),
    download_url VARCHAR(512),
    result_status INT,
    release_version VARCHAR(16),
    model_id BIGINT,
    create_time DATETIME,
    has_been_deleted TINYINT NOT NULL DEFAULT 0
);
