/*
 * Base for custom MyBatis-Plus injected methods; getMethod passes through the string a
 * CustomSqlMethod value reports.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;

/**
 * 自定义 SqlSession 具体执行接口
 *
 */
public abstract class AbstractCustomMethod extends AbstractMethod {

    public String getMethod(CustomSqlMethod sqlMethod) {
        return sqlMethod.getMethod();
    }
}
