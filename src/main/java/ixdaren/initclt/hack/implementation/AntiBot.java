package ixdaren.initclt.hack.implementation;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;

public class AntiBot {
    
    public static ArrayList<EntityLivingBase> bots;

}
