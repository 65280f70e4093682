/*
 * Boots the Spring application. It scans components under three base packages, registers MyBatis
 * mappers from the dao package and turns on Spring's annotation-driven caching.
 */
package com.calvevan.curricula;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * 课程服务启动类
 */
@SpringBootApplication(scanBasePackages = {"com.calvevan.curricula", "com.we", "com.tfedu"})
@MapperScan("com.calvevan.curricula.dao")
@EnableCaching
public class CurriculaApplication {

    public static void main(String[] args) {
        SpringApplication.run(CurriculaApplication.class, args);
    }
}
