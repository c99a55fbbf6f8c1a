/*
 * Plain block without a block entity or state properties, built from a sound type and the values 1
 * and 10 given to m_60913_.
 */
package net.mcreator.warrobots.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Cabel3Block extends Block {
	public Cabel3Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f));
	}
}
