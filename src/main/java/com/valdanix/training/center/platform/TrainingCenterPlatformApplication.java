package com.valdanix.training.center.platform;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 训练中心平台服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.valdanix")
@MapperScan("com.valdanix.training.center.platform.mapper")
@EnableTransactionManagement
@EnableAspectJAutoProxy(proxyTargetClass = true, exposeProxy = true)
public class TrainingCenterPlatformApplication {

    /**
     * Scanning all of com.valdanix registers beans from sibling modules (such as the
     * com.valdanix.ai.tc.store types used here), while MyBatis mappers come only from this service's
     * mapper package.
     */
    public static void main(String[] args) {
        // exposeProxy lets code reach the current proxy through AopContext, so self-invocations
        // can keep transactional advice.
        SpringApplication.run(TrainingCenterPlatformApplication.class, args);
    }
}
