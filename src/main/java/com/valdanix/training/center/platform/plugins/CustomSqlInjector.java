/*
 * Gives MyBatis-Plus the list of methods to inject into each mapper: the defaults from
 * DefaultSqlInjector, then LogicDeleteById, LogicDeleteBatch and SelectByIdNotDeleted, which back
 * the extra CustomBaseMapper methods.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CustomSqlInjector extends DefaultSqlInjector{
    @Override
    public List<AbstractMethod> getMethodList(Class<?> mapperClass) {
        //扩展自定义方法
        List<AbstractMethod> customMethod = Stream.of(
                new LogicDeleteById(),
                new LogicDeleteBatch(),
                new SelectByIdNotDeleted()
        ).collect(Collectors.toList());

        //自定义方法添加到默认方法后面
        List<AbstractMethod> methodList = super.getMethodList(mapperClass);
        // The parent's list is changed in place, so addAll needs it to be modifiable; the custom
        // entries come last.
        methodList.addAll(customMethod);
        return methodList;
    }
}
