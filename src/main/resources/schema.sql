CREATE TABLE IF NOT EXISTS qc_course (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    cover_path VARCHAR(500),
    detail_cover_path VARCHAR(500),
    number INT NOT NULL DEFAULT 0,
    recommand_age INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    study_number INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_course_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT NOT NULL DEFAULT 0,
    introduction TEXT,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_chapter (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    cover_path VARCHAR(500),
    resource_name VARCHAR(255),
    resource_path VARCHAR(500),
    resource_content TEXT,
    resource_time BIGINT NOT NULL DEFAULT 0,
    review_flag INT NOT NULL DEFAULT 0,
    audition_flag INT NOT NULL DEFAULT 0,
    order_num INT NOT NULL DEFAULT 0,
    study_number INT NOT NULL DEFAULT 0,
    start_time VARCHAR(32),
    time_type INT NOT NULL DEFAULT 0,
    lecturer BIGINT NOT NULL DEFAULT 0,
    reply_address VARCHAR(500),
    class_id VARCHAR(64),
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_teacher_assistant (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    user_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_user_course (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    study_time INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_user_comment (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    course_id BIGINT NOT NULL DEFAULT 0,
    source_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    comment TEXT,
    praise_num INT NOT NULL DEFAULT 0,
    parent_id BIGINT NOT NULL DEFAULT 0,
    user_name VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS qc_comment_praise (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    comment_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
