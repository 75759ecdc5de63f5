/*
 * When run, performs one of two fragment actions: kind 0 calls runReloadWithFilters and any other
 * kind calls runLoadMore.
 */
package promotions;

import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsListFragment;

public final class PromotionsRunnable implements Runnable
{

	/**
	 * Fixed at construction, so each action needs its own instance.
	 */
	public final int kind;
	public final PromotionsListFragment fragment;

	public PromotionsRunnable(
			final PromotionsListFragment fragment,
			final int kind
	)
	{
		super();
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		switch (kind) {
			case 0:
			{
				PromotionsListFragment.runReloadWithFilters(fragment);
				return;
			}
			default:
			{
				PromotionsListFragment.runLoadMore(fragment);
				return;
			}
		}
	}
}
