package com.valdanix.training.center.platform.constants;

/**
 * Redis常量类
 */
public class RedisConstants {

    /**
     * 训练中心的设备信息缓存集合
     */
    public static String TRAINING_EQUIP_INFO_HASH = "TRAINING_EQUIP_INFO_HASH";

    /**
     * 训练中心的设备信息缓存列表
     */
    public static String TRAINING_EQUIP_INFO_LIST = "TRAINING_EQUIP_INFO_LIST";
}
