-- Both databases of the program, their tables and a small seed.
-- Load with: mysql -uroot -h127.0.0.1 < src/main/resources/schema.sql (it drops and recreates them).

DROP DATABASE IF EXISTS jk1_1;
CREATE DATABASE jk1_1 DEFAULT CHARACTER SET utf8mb4;
USE jk1_1;

CREATE TABLE tb_jk1_student1 (
    stu_id INT PRIMARY KEY,
    stu_name VARCHAR(50),
    stu_password VARCHAR(50)
);

CREATE TABLE tb_jk1_teacher1 (
    teacher_id INT PRIMARY KEY,
    teacher_name VARCHAR(50),
    teacher_password VARCHAR(50)
);

CREATE TABLE tb_jk1_manager1 (
    manager_id INT PRIMARY KEY,
    manager_name VARCHAR(50),
    manager_password VARCHAR(50)
);

CREATE TABLE tb_jk1_semester1 (
    semester_id INT PRIMARY KEY,
    semester_name VARCHAR(50)
);

CREATE TABLE tb_jk1_paper_type1 (
    paper_type_id INT AUTO_INCREMENT PRIMARY KEY,
    paper_type_name VARCHAR(50),
    paper_type_sort INT,
    paper_type_explain VARCHAR(200)
);

CREATE TABLE tb_jk1_instructor1 (
    inst_id INT AUTO_INCREMENT PRIMARY KEY,
    semester_id VARCHAR(20),
    teacher_id INT,
    email INT,
    message INT,
    inst_confirm INT NOT NULL DEFAULT 0,
    inst_ask VARCHAR(200),
    content VARCHAR(200)
);

-- guide_adviser_id is the inst_id of the chosen tb_jk1_instructor1 row; Review reads it as inst_id.
CREATE TABLE tb_jk1_tutor_stu1 (
    tutor_stu_id INT AUTO_INCREMENT PRIMARY KEY,
    guide_adviser_id INT,
    stu_id INT,
    stu_self_introduce VARCHAR(200),
    email_notice_guide_teacher INT DEFAULT 0,
    inst_id INT AS (guide_adviser_id) VIRTUAL
);

-- StuID is a tutor_stu_id; Review names PapertypeID, filecontent and Upload_filename differently.
CREATE TABLE tb_jk1_papers1 (
    ID INT PRIMARY KEY,
    StuID INT,
    PapertypeID INT,
    Upload_filename VARCHAR(100),
    Local_filename VARCHAR(100),
    zd_mark INT DEFAULT 0,
    zd_advice VARCHAR(500),
    py_advice VARCHAR(500),
    up_time DATE,
    uper_ID INT,
    email_zd INT,
    message_zd INT,
    content_zd VARCHAR(200),
    email_py INT,
    message_py INT,
    content_py VARCHAR(200),
    email_stu INT,
    message_stu INT,
    content_stu VARCHAR(200),
    filecontent LONGBLOB,
    paper_type_id INT AS (PapertypeID) VIRTUAL,
    essay_file_data LONGBLOB AS (filecontent) VIRTUAL,
    essay_data_name VARCHAR(100) AS (Upload_filename) VIRTUAL
);

CREATE TABLE tb_jk1_papers2 LIKE tb_jk1_papers1;
ALTER TABLE tb_jk1_papers2 DROP COLUMN paper_type_id, DROP COLUMN essay_file_data, DROP COLUMN essay_data_name;

CREATE TABLE tb_jk1_papers3 LIKE tb_jk1_papers2;

CREATE TABLE tb_jk1_py_teacher1 (
    py_teacher_id INT PRIMARY KEY,
    py_teacher_name VARCHAR(50),
    py_teacher_password VARCHAR(50)
);

INSERT INTO tb_jk1_student1 VALUES (20010, '张三', '123456'), (20011, '李四', '123456'), (20012, '王五', '123456');
INSERT INTO tb_jk1_teacher1 VALUES (10010, '王老师', '123456'), (10011, '李老师', '123456');
INSERT INTO tb_jk1_manager1 VALUES (30010, '管理员', '123456');
INSERT INTO tb_jk1_semester1 VALUES (1, '2023-2024第一学期'), (2, '2023-2024第二学期');
INSERT INTO tb_jk1_paper_type1 VALUES (1, '开题报告', 3, '学期初提交'), (2, '毕业论文', 2, '学期末提交'), (3, '外文翻译', 1, '随论文提交');
INSERT INTO tb_jk1_instructor1 VALUES
    (1, '1', 10010, 1, 1, 0, NULL, '请确认指导'),
    (2, '1', 10011, 1, 0, 1, '每周交进度', '请确认指导'),
    (3, '2', 10010, 0, 1, 0, NULL, '第二学期指导');
INSERT INTO tb_jk1_tutor_stu1 (tutor_stu_id, guide_adviser_id, stu_id, stu_self_introduce, email_notice_guide_teacher) VALUES
    (1, 1, 20010, '我是张三，喜欢编程', 0),
    (2, 1, 20011, '我是李四，喜欢数据库', 0),
    (3, 2, 20012, '我是王五', 0);
INSERT INTO tb_jk1_papers1 (ID, StuID, PapertypeID, Upload_filename, Local_filename, zd_mark, zd_advice, up_time, filecontent) VALUES
    (1, 1, 1, 'zhangsan_report', 'zhangsan_report', 0, NULL, '2024-03-01', 'report of zhangsan'),
    (2, 2, 2, 'lisi_paper', 'lisi_paper', 1, '写得很好', '2024-05-01', 'paper of lisi'),
    (3, 3, 2, 'wangwu_paper', 'wangwu_paper', 2, NULL, '2024-05-02', 'paper of wangwu');
INSERT INTO tb_jk1_papers2 (ID, StuID, PapertypeID, Upload_filename, Local_filename, zd_mark, up_time, filecontent) VALUES
    (1, 1, 1, '1.txt', '1.txt', 0, '2024-03-01', 'guide copy one'),
    (2, 2, 2, '2.txt', '2.txt', 0, '2024-05-01', 'guide copy two');
INSERT INTO tb_jk1_papers3 (ID, StuID, PapertypeID, Upload_filename, Local_filename, zd_mark, up_time, filecontent) VALUES
    (1, 1, 1, 'a.txt', 'a.txt', 0, '2024-03-01', 'stored file a'),
    (2, 2, 2, 'b.txt', 'b.txt', 0, '2024-05-01', 'stored file b');
INSERT INTO tb_jk1_py_teacher1 VALUES (1, '赵老师', '123456');

DROP DATABASE IF EXISTS xm1;
CREATE DATABASE xm1 DEFAULT CHARACTER SET utf8mb4;
USE xm1;

-- The system windows read these joins by column position: keep the column order.
CREATE TABLE tb_jk1_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    userid VARCHAR(50),
    realname VARCHAR(50),
    name VARCHAR(50),
    password VARCHAR(50),
    type INT
);

CREATE TABLE tb_jk1_teacher (
    teacher_id INT AUTO_INCREMENT PRIMARY KEY,
    college VARCHAR(50),
    user_id INT
);

CREATE TABLE tb_jk1_student (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    stu_name VARCHAR(50),
    stu_number VARCHAR(20),
    sex VARCHAR(10),
    phone VARCHAR(20),
    college VARCHAR(50),
    major VARCHAR(50),
    class_name VARCHAR(50),
    email VARCHAR(50)
);

CREATE TABLE tb_jk1_stu_guidteacher1 (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stu_id INT,
    guidteacher_id INT,
    is_check INT DEFAULT 0,
    semester VARCHAR(50),
    self_introduce VARCHAR(200),
    apply_time DATE,
    check_time DATE,
    email_notice INT DEFAULT 0,
    message_notice INT DEFAULT 0,
    content VARCHAR(200),
    read_teacher_id INT
);

CREATE TABLE tb_jk1_paper_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    type_name VARCHAR(50)
);

CREATE TABLE tb_jk1_paper (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stu_guidance_id INT,
    paper_type_id INT
);

INSERT INTO tb_jk1_user VALUES
    (1, '10010', '王老师', 'wang', '123456', 1),
    (2, '10011', '李老师', 'li', '123456', 2),
    (3, '10012', '赵老师', 'zhao', '123456', 2);
INSERT INTO tb_jk1_teacher VALUES (1, '计算机学院', 1), (2, '计算机学院', 2), (3, '信息学院', 3);
INSERT INTO tb_jk1_student VALUES
    (1, NULL, '张三', '20010', '男', '13800000001', '计算机学院', '软件工程', '软件1班', 'zhangsan@example.com'),
    (2, NULL, '李四', '20011', '女', '13800000002', '计算机学院', '软件工程', '软件2班', 'lisi@example.com'),
    (3, NULL, '王五', '20012', '男', '13800000003', '信息学院', '网络工程', '网络1班', 'wangwu@example.com');
INSERT INTO tb_jk1_stu_guidteacher1 (id, stu_id, guidteacher_id, is_check, semester, read_teacher_id) VALUES
    (11, 1, 1, 0, '2023-2024第一学期', NULL),
    (12, 2, 1, 0, '2023-2024第一学期', NULL),
    (13, 3, 1, 1, '2023-2024第一学期', 2);
INSERT INTO tb_jk1_paper_type (type_name) VALUES ('源代码'), ('报告'), ('论文'), ('图片'), ('视频');
